/*
 * Turns a string of slot letters, with an optional header prepended, into two maps: slot position
 * to slot type, and slot type to its positions. getSlotType then maps any list index onto that
 * pattern, repeating it and shifting by the header length once past the first pass. build must run
 * before getSlotType gives anything but the fallback.
 */
package com.tortefen.network.model;

import java.util.ArrayList;
import java.util.HashMap;

public class SlotPattern {

	public static final int NOT_DEFINED				= -1;
	public static final int STYLE					= 0;
	public static final int AD						= 1;
	public static final int RECOMMENDED_NEWS		= 2;
	public static final int DANCHU_CARD				= 3;
	public static final int UPLOAD					= 4;
	public static final int DIALOGUE_CONTENT		= 5;

	public String header;
	public String pattern;

	public void build() {
		if(mTypeMap == null) {
			mTypeMap = new HashMap<Integer, ArrayList<Integer>>();
		}

		if(mSlotMap == null) {
			mSlotMap = new HashMap<Integer, Integer>();
		}

		if(header != null && header.length() != 0)
			pattern = header + pattern;

		int patternLength = pattern.length();

		int index = 0;
		// slotType is reset per character. An unrecognised letter is rewritten to 'S' and read
		// again, so it becomes a style slot.
		int slotType = -1;

		for(int i = 0; i < patternLength; i++) {

			char type = pattern.charAt(i);
			slotType = NOT_DEFINED;
			// Only 'S', 'A' and 'R' are recognised here, so build never produces the higher type
			// constants.
			switch(type) {
				case 'S':
					slotType = 0;
					break;
				case 'A':
					slotType = 1;
					break;
				case 'R':
					slotType = 2;
					break;
			}

			if(NOT_DEFINED != slotType) {
				if(mTypeMap.containsKey(slotType)) {
					ArrayList<Integer> list = mTypeMap.get(slotType);
					list.add(index);
				} else {
					ArrayList<Integer> list = new ArrayList<Integer>();
					list.add(index);
					mTypeMap.put(slotType, list);
				}

				mSlotMap.put(index, slotType);

				// Every character ends up as a slot, so index always equals the character
				// position.
				index++;
			} else {
				char replacedType = 'S';
				// replace rewrites every occurrence of that letter at once, and the length is
				// unchanged, so patternLength stays valid while i is stepped back to reread the
				// position.
				pattern = pattern.replace(type, replacedType);
				i--;
			}
		}
	}

	public void clear() {
		if(mTypeMap != null)
			mTypeMap.clear();

		if(mSlotMap != null)
			mSlotMap.clear();
	}

	private HashMap<Integer, ArrayList<Integer> > mTypeMap;
	private HashMap<Integer, Integer > mSlotMap;

	public int getSlotType(int index) {
		int result = 0;

		try {
			int headerLength = (header == null ? 0 : header.length());
			int patternSize = mSlotMap.size();
			// With header "A" and pattern "SSR", the built pattern is "ASSR" of size 4: index 2
			// gives 2 (S); index 4 gives (0+1)%4=1 (S); index 6 gives (2+1)%4=3 (R); index 7 gives
			// (3+1)%4=0 (A).
			int newIndex = index % patternSize;
			if(index >= patternSize) {
				newIndex = (newIndex + headerLength) % patternSize;
			}

			if(mSlotMap.containsKey(newIndex)) {
				result = mSlotMap.get(newIndex);
			}

		} catch(Exception e) {
			// Any failure, such as build never having run or an empty pattern making the size
			// zero, leaves result at 0, which is STYLE.
			e.printStackTrace();
		}

		return result;
	}

}
