/*
 * Holds a list of user ids as strings.
 */
package com.tortefen.network.model;

import java.util.ArrayList;

public class BlackUserList {
    public ArrayList<String> users;
}
