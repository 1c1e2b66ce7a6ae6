/*
 * Holds a map from string ids to boolean flags under the field data.
 */
package com.tortefen.android.rest.model;

import java.util.HashMap;

public class FollowMap {
    HashMap<String, Boolean> data;
}
