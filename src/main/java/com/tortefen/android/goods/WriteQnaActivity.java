/*
 * Form for posting a question about the goods item named by the "goods_id" extra. OK sends the
 * text through ShopRepository.createGoodsQna and observes the result on the main thread. On
 * success the text goes back to the caller with RESULT_OK and the screen closes. On error a toast
 * appears and the form is enabled again. setSending brackets the request, disabling OK and showing
 * progress so the question cannot be sent twice while one is pending.
 */
package com.tortefen.android.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.tortefen.android.R;
import com.tortefen.android.feature.shared.TrackedActivity;
import com.tortefen.android.repository.ShopRepository;
import com.tortefen.network.model.goods.Qna;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@DeepLink({})
public class WriteQnaActivity extends TrackedActivity {
    // Filled by WriteQnaActivity_MembersInjector during AndroidInjection.inject, so it is usable
    // once onCreate has started.
    @Inject
    ShopRepository qnaService;

    EditText contentsEditText;
    View okButton;
    View sendingProgress;

    String goodsId;

    private void onCancelClicked(View view) {
        finish();
    }

    private void onQnaSent(String contents) throws Exception {
        Intent data = new Intent();
        data.putExtra("qna_contents", contents);
        // Always false, matching the non-secret flag passed to Qna.Create in onOkClicked.
        data.putExtra("qna_secret", false);
        setResult(RESULT_OK, data);

        finish();
        // Runs after finish() and still resets the button and progress views.
        setSending(false);
    }

    private void onQnaError(Throwable error) throws Exception {
        error.printStackTrace();
        Toast.makeText(this, "일시적으로 문제가 생겼어요! 잠시후에 다시 시도해주세요!", Toast.LENGTH_SHORT).show();
        setSending(false);
    }

    private void onOkClicked(View view) {
        setSending(true);
        // The text is captured once here and reused for both the request and the success result.
        String contents = contentsEditText.getText().toString();
        Qna.Create createQna = new Qna.Create(contents, false);

        // Both callbacks run on the main thread because they touch views and set the activity
        // result.
        qnaService.createGoodsQna(goodsId, createQna)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onQnaSent(contents), e -> onQnaError(e));
    }

    private void setSending(boolean sending) {
        if (sending) {
            // A disabled OK button blocks a second tap while the request is still in flight.
            okButton.setEnabled(false);
            sendingProgress.setVisibility(View.VISIBLE);
        } else {
            okButton.setEnabled(true);
            sendingProgress.setVisibility(View.GONE);
        }

    }

    @SuppressLint("CheckResult")
    @Override public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this); // inject before super
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_qna);

        goodsId = getIntent().getStringExtra("goods_id");
        // finish() only schedules closing, so the rest of onCreate still runs and wires the views.
        if (goodsId == null) finish();

        contentsEditText = (EditText) findViewById(R.id.write_qna_edit);
        okButton = findViewById(R.id.okButton);
        sendingProgress = findViewById(R.id.sendingProgress);

        findViewById(R.id.cancel).setOnClickListener(v -> onCancelClicked(v));
        findViewById(R.id.okButton).setOnClickListener(v -> onOkClicked(v));
    }
}
