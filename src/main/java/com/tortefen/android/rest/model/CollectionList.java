/*
 * Holds one page of collections with paging info and a total, and marks which collections the
 * current user follows. Follow state is a JSON object keyed by collection id with boolean values.
 * Both setFollowingStatus variants parse it into a map and copy each value onto the listed
 * collection with that id: one after requesting it from the server, the other from a response
 * passed in.
 */
package com.tortefen.android.rest.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.util.ListJoiner;

import g.j;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionList {
    public ArrayList<Collection> data;
    public Paging paging;
    public int total;

    /**
     * Returns null rather than an empty list when there are no collections.
     */
    public ArrayList<String> getIds() {
        ArrayList<String> ids;
        if (isEmpty()) {
            ids = null;
        } else {
            ids = new ArrayList<>();
            for (Collection collection : data) {
                ids.add(collection.id);
            }
        }
        return ids;
    }

    public boolean isEmpty() {
        if (data == null || data.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasNext() {
        if (paging != null && paging.next != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getNext() {
        if (!hasNext()) return null;

        String pagingPath = null;

        // Unlike BaseFeedData.getNext, the path is returned unchanged, with its first character
        // kept.
        pagingPath = paging.next;

        return pagingPath;
    }

    /**
     * 각 collection을 내가 팔로우하고 있는지 서버에 물어 반영한다.
     */
    public void setFollowingStatus() {
        if (!isEmpty()) {
            ArrayList<String> collectionIds = new ArrayList<>();
            for(Collection collection : data) {
                collectionIds.add(collection.id);
            }
            String collectionIdString = ListJoiner.join(collectionIds);
            // Nothing is requested when the joined id string is null.
            if (collectionIdString != null) {
                ApiServiceClient.get().getCollectionFollowing(collectionIdString)
                        .b(new j<JsonObject>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(JsonObject jsonObject) {
                                // The map is parsed when the response arrives; collections whose
                                // id is not a key keep their previous flag.
                                HashMap<String, Boolean> result = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>() {}.getType());

                                // Reads data at response time, so the current contents of the list
                                // are matched, not a copy taken when the request was made.
                                for(Collection collection : data) {
                                    if (result.containsKey(collection.id)) {
                                        Boolean followReuslt = result.get(collection.id);
                                        collection.setFollowedByMe(followReuslt);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Same mapping as the requesting variant but applied at once to a response passed in; it also
     * skips null entries, and data must not be null.
     */
    public void setFollowingStatus(JsonObject responseObject) {
        HashMap<String, Boolean> result = new Gson().fromJson(responseObject, new TypeToken<HashMap<String, Boolean>>() {}.getType());

        for(Collection collection : data) {

            if (collection != null) {
                if (result.containsKey(collection.id)) {
                    Boolean followReuslt = result.get(collection.id);
                    collection.setFollowedByMe(followReuslt);
                }
            }
        }
    }
}
