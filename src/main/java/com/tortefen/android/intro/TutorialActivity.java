/*
 * Runs a two-step onboarding screen: a gender choice, then a list of suggested users to follow.
 * onCreate binds the views and either starts at the gender step or, when the app reports ready,
 * jumps to the recommendation step and fetches suggestions. The Next button's listener branches on
 * step: at the gender step it saves the gender, then loads suggestions and their following status;
 * at the recommend step it reports the tutorial done and finishes. The followedByMe map is shared
 * state, merged from each following-status response and copied onto the adapter's users. The
 * result intent tells the caller whether any suggested user ended up followed.
 */
package com.tortefen.android.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.RelatedStyles;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.UserEditable;
import com.tortefen.android.rest.model.UserList;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.widget.imageview.PicassoImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import g.a.b.a_2;
import g.c.b_2;

public class TutorialActivity extends Activity {
	/**
	 * Maps user id to follow flag; stays null until the first following-status response, after
	 * which later responses merge into it and newer values overwrite older ones.
	 */
	Map<String, Boolean> followedByMe;

	/**
	 * The step field is compared against these values to decide what Next does and what the screen
	 * shows.
	 */
	int genderStep = 0;
	int middleStep = 1;
	int recommendStep = 2;

	int fullViewSize = 0;
	int thumbnailSize = 0;

	/**
	 * Set in onCreate to genderStep or recommendStep, and moved to recommendStep once suggestions
	 * arrive.
	 */
	int step;
	/**
	 * Seeded from the current user in onCreate, replaced by the male and female buttons, and sent
	 * to the server by saveGender.
	 */
	String gender;
	SuggestedUserAdapter suggestedAdapter;

	ListView contentList;
	View genderLayout;
	TextView title;
	TextView greeting;
	Button nextBtn;

	/**
	 * Each gender button sets gender, shows its own check mark and hides the other one.
	 */
	View.OnClickListener maleBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gender = "male";
			showSelectedGender((ImageView) findViewById(R.id.male_check), (ImageView) findViewById(R.id.female_check));
		}
	};
	View.OnClickListener femaleBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gender = "female";
			showSelectedGender((ImageView) findViewById(R.id.female_check), (ImageView) findViewById(R.id.male_check));
		}
	};

	View.OnClickListener nextBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks at any other step value do nothing.
			if (step == genderStep) {
				AnalyticsTracker.track("Click Gender Next");
				saveGender();
			} else if (step == recommendStep) {
				AnalyticsTracker.track("Click Recommend User");

				// Both the success and the failure callbacks finish, so a failed request never
				// leaves the user stuck here while back is disabled.
				ApiServiceClient.get().doneTutorial("true", AppConfig.platform)
						.a(new b_2<Void>() {
							@Override
							public void call(Void aVoid) {
								finishTutorial();
							}
						}, new b_2<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								finishTutorial();
							}
						});
			}
		}
	};

	/**
	 * Must run after setContentView, since every lookup reads the inflated tutorial layout.
	 */
	private void bindViews() {
		contentList = (ListView) findViewById(R.id.content_list);
		genderLayout = findViewById(R.id.gender_layout);
		greeting = (TextView) findViewById(R.id.title_gretting);
		title = (TextView) findViewById(R.id.title_desc);
		findViewById(R.id.male_btn).setOnClickListener(maleBtnClickListener);
		findViewById(R.id.female_btn).setOnClickListener(femaleBtnClickListener);
		nextBtn = (Button) findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(nextBtnClickListener);
	}

	/**
	 * Updates the local user first, then sends only the gender. Suggestions are requested only
	 * after that update succeeds, and the step advances only when suggestions arrive, so a failure
	 * at either call leaves the screen on the gender step.
	 */
	final void saveGender() {
		TorteFenApp.getInstance().getUser().gender = gender;

		UserEditable ful = new UserEditable();
		ful.gender = gender;
		ApiServiceClient.get().updateUser(ful)
				.a(a_2.a())
				.a(new b_2<User>() {
					@Override
					public void call(User user) {
						ApiServiceClient.get().getSuggestUser()
								.a(a_2.a())
								.a(new b_2<UserList>() {
									@Override
									public void call(UserList userList) {
										showSuggestedUsers(userList.data);
										loadFollowingStatus(userList);

										step = recommendStep;
										updateStepView(step);
									}
								}, new b_2<Throwable>() {
									@Override
									public void call(Throwable throwable) {
									}
								});
					}
				}, new b_2<Throwable>() {
					@Override
					public void call(Throwable throwable) {
					}
				});
	}

	/**
	 * Reports true under "move_to_my_home" when at least one suggested user is marked followed;
	 * the flag stays false if suggestions never loaded. The launching intent is reused as the
	 * result data.
	 */
	final void finishTutorial() {
		boolean isUserSelected = false;

		if(suggestedAdapter != null) {
			ArrayList<User> users = suggestedAdapter.getUsers();
			for (User suggestedUser : users) {
				if(suggestedUser != null && suggestedUser.getFollowedByMe()) {
					isUserSelected = true;
					break;
				}
			}
		}

		Intent data = getIntent();
		data.putExtra("move_to_my_home", isUserSelected);
		setResult(RESULT_OK, data);

		finish();
	}

	/**
	 * The empty override disables back, so the tutorial ends only through finishTutorial.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.tutorial_start);
		AnalyticsTracker.track("Visit Select Gender");

		gender = TorteFenApp.getInstance().getUser().gender;
		TorteFenApp.getInstance().setAnalyticsEnabled(true);

		bindViews();

		// Skip gender selection and go straight to the suggested users.
		if (TorteFenApp.getInstance().isReady()) {
			// The view switches before the request so the list layout shows at once; the callback
			// switches it again once data is in.
			step = recommendStep;
			updateStepView(step);
			ApiServiceClient.get().getSuggestUser()
					.a(a_2.a())
					.a(new b_2<UserList>() {
						@Override
						public void call(UserList userList) {
							showSuggestedUsers(userList.data);
							loadFollowingStatus(userList);

							step = recommendStep;
							updateStepView(step);
						}
					}, new b_2<Throwable>() {
						@Override
						public void call(Throwable throwable) {
						}
					});
		} else {
			step = genderStep;
		}
	}

	/**
	 * Only the recommend step changes the views; the gender step relies on the layout's initial
	 * visibility.
	 */
	private void updateStepView(int step) {
		if (step == recommendStep) {
			genderLayout.setVisibility(View.GONE);
			greeting.setVisibility(View.GONE);
			contentList.setVisibility(View.VISIBLE);
			nextBtn.setText(getString(R.string.done));
			title.setText(getString(R.string.here_are_some));
			return;
		}
	}

	private void layoutSuggestionCard(View root) {
		layoutStyleThumbnails(root);
	}

	private void setSquareSize(View v, int size) {
		v.getLayoutParams().width = size;
		v.getLayoutParams().height = size;
	}

	/**
	 * Example: on a 1080 px wide screen with a 30 px margin, each square thumbnail is (1080 - 60)
	 * / 4 = 255 px.
	 */
	private void layoutStyleThumbnails(View root) {
		int margin = getResources().getDimensionPixelOffset(R.dimen.tutorial_suggested_user_margin);
		int totalMargin = margin * 2;
		int imageSize = (ListJoiner.getScreenWidth(this) - totalMargin) / 4;

		thumbnailSize = imageSize;

		setSquareSize(root.findViewById(R.id.first_style), imageSize);
		setSquareSize(root.findViewById(R.id.second_style), imageSize);
		setSquareSize(root.findViewById(R.id.third_style), imageSize);
		setSquareSize(root.findViewById(R.id.fourth_style), imageSize);
	}

	/**
	 * Fills each image child of styles_layout with the first picture of the matching entry,
	 * resized to the thumbnail width dimension, and hides children past the end of the list. With
	 * 4 children and 2 pictures, children 0 and 1 are shown and 2 and 3 are hidden. A null or
	 * empty list returns without touching any view.
	 */
	private void bindStyleThumbnails(View root, ArrayList<RelatedStyles.PictureInfo> pictures) {
		if (pictures == null || pictures.size() == 0) {
			return;
		}

		ViewGroup list = (ViewGroup) root.findViewById(R.id.styles_layout);
		int size = getResources().getDimensionPixelSize(R.dimen.fullview_style_thumbnail_width);

		int count = list.getChildCount();
		int pictureSize = pictures.size();

		for (int i = 0; i < count; i++) {
			PicassoImageView image = (PicassoImageView) list.getChildAt(i);

			if (pictureSize <= i) {
				image.setVisibility(View.GONE);
				continue;
			}

			RelatedStyles.PictureInfo pictureInfo = pictures.get(i);
			String url = pictureInfo.pictures.get(0).getResizeUrl(Integer.parseInt(String.valueOf(size)), Integer.parseInt(String.valueOf(size)));
			image.loadUrl(url);
			image.setVisibility(View.VISIBLE);
		}
		return;
	}

	private void showSelectedGender(ImageView showView, ImageView hideView) {
		showView.setVisibility(View.VISIBLE);
		hideView.setVisibility(View.GONE);
	}

	/**
	 * Requests follow flags only when there is at least one user and the joined id string is
	 * non-empty.
	 */
	private void loadFollowingStatus(UserList users) {
		if (users != null && users.data != null && users.data.size() > 0) {
			String commaSeparatedIds = users.getUserIds();

			if (commaSeparatedIds != null && commaSeparatedIds.length() > 0) {
				ApiServiceClient.get().getUserFollowing(commaSeparatedIds)
						.a(a_2.a())
						.a(new b_2<JsonObject>() {
							@Override
							public void call(JsonObject jsonObject) {
								Gson gson = new Gson();
								Type jsonType = new com.google.gson.reflect.TypeToken<Map<String, Boolean>>() {
								}.getType();
								// The first response becomes the map; later ones merge key by key,
								// so ids missing from a later response keep their earlier flags.
								if (followedByMe == null) {
									followedByMe = gson.fromJson(jsonObject, jsonType);
								} else {
									Map<String, Boolean> moreFollowedByMe = gson.fromJson(jsonObject, jsonType);

									Iterator iter = moreFollowedByMe.keySet().iterator();
									while (iter.hasNext()) {
										String userId = (String) iter.next();
										followedByMe.put(userId, moreFollowedByMe.get(userId));
									}
								}

								// Copies flags onto the adapter's users whose id appears in the
								// map, then refreshes the list; users missing from the map keep
								// their current flag.
								if (suggestedAdapter != null && followedByMe != null) {
									ArrayList<User> users = suggestedAdapter.getUsers();
									if (users != null) {
										for (User user : users) {
											if (user != null && followedByMe.containsKey(user.id)) {
												user.setFollowedByMe(followedByMe.get(user.id));
											}
										}
									}
									suggestedAdapter.notifyDataSetChanged();
								}
							}

						}, new b_2<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								throwable.printStackTrace();
							}
						});
			}
		}
	}

	/**
	 * Replaces any earlier adapter, so follow flags merged afterwards are applied to this new user
	 * list.
	 */
	private void showSuggestedUsers(ArrayList<User> users) {
		AnalyticsTracker.track("Visit Recommend User");

		suggestedAdapter = new SuggestedUserAdapter(this, users);
		contentList.setAdapter(suggestedAdapter);
	}
}
