package com.tortefen.network.model;

// 'content'계열은 StyleCard를 상속하고 있습니다.

public class RecommendedNews extends StyleCard {
	/**
	 * Adds only an advertisement id to the StyleCard fields.
	 */
	public String advertisementId;
}
