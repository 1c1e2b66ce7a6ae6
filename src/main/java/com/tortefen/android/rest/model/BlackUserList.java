package com.tortefen.android.rest.model;

import java.util.ArrayList;

/**
 * Users has no initializer, so it is null unless filled in.
 */
public class BlackUserList {
    public ArrayList<String> users;
}
