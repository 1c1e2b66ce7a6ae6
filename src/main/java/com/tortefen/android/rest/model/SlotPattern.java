/*
 * Turns a repeating slot pattern string, with an optional header in front, into a map from slot
 * index to slot type for a feed. The characters S, A and R mark style, ad and recommended-news
 * slots. build must run before getSlotType, which maps any list position onto the pattern.
 * Positions past the first round are shifted by the header length.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;
import java.util.HashMap;

public class SlotPattern {
    public static final int STYLE = 0;
    public static final int AD = 1;
    public static final int RECOMMENDED_NEWS = 2;

    public static final int NOT_DEFINED = -1;

    public String pattern;
    public String header;

    private HashMap<Integer, ArrayList<Integer>> mTypeMap;
    /**
     * Maps slot index to slot type. Its size is the cycle length used by getSlotType.
     */
    private HashMap<Integer, Integer> mSlotMap = null;

    public void build() {
        if (mTypeMap == null) {
            mTypeMap = new HashMap<>();
        }

        if (mSlotMap == null) {
            mSlotMap = new HashMap<>();
        }

        if (header != null && header.length() != 0) {
            // pattern is overwritten here, so calling build a second time prepends the header
            // again.
            pattern = header + pattern;
        }

        int length = pattern.length();
        int type = NOT_DEFINED, index = 0;
        for (int i = 0; i < length; i++) {
            char ch = pattern.charAt(i);
            type = NOT_DEFINED;
            if (ch == 'S') {
                type = STYLE;
            } else if (ch == 'A') {
                type = AD;
            } else if (ch == 'R') {
                type = RECOMMENDED_NEWS;
            }

            // Each known character takes the next index and is recorded in both maps. For example,
            // "ASSR" gives AD at 0, STYLE at 1 and 2, and RECOMMENDED_NEWS at 3.
            if (NOT_DEFINED != type) {
                if (mTypeMap.containsKey(type)) {
                    mTypeMap.get(type).add(index);
                } else {
                    ArrayList<Integer> pos = new ArrayList<>();
                    pos.add(index);
                    mTypeMap.put(type, pos);
                }

                mSlotMap.put(index, type);
                index++;

            } else {
                // 알 수 없는 문자는 스타일 슬롯 문자로 대체
                pattern = pattern.replace(ch, 'S');
                // Every occurrence of the unknown character is replaced with 'S'. Stepping i back
                // makes the loop read the same position again as a style slot, so "SXA" becomes
                // "SSA".
                i--;
            }
        }
    }

    public void clear() {
        if (mTypeMap != null) mTypeMap.clear();
        if (mSlotMap != null) mSlotMap.clear();
    }

    public int getSlotType(int curPos) {
        int type = STYLE;

        try {
            // If build never ran or the pattern is empty, the exception is caught and STYLE is
            // returned.
            int total = mSlotMap.size();

            // 헤더 길이 구하기 (옵션)
            int headerLen = header == null ? 0 : header.length();

            // Example: header "A" with pattern "SSR" builds "ASSR", so total is 4 and headerLen is
            // 1. curPos 2 gives pos 2, a style slot. curPos 7 gives 3, then (3+1)%4 = 0, an ad
            // slot.
            int pos = curPos % total;

            if (curPos >= total) {
                pos = (pos + headerLen) % total;
            }

            // Positions with no entry default to a style slot.
            type = mSlotMap.containsKey(pos) ? mSlotMap.get(pos) : STYLE;

        } catch (Exception e) {
            //예외처리
            e.printStackTrace();
        }

        return type;
    }
}
