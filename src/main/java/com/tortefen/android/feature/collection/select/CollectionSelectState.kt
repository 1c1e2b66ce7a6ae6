package com.tortefen.android.feature.collection.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.collection.CollectionList
import com.tortefen.network.model.style.BaseStyle

/**
 * 컬렉션 선택 화면 State
 *
 * @param style 스타일(컬렉션 선택 모듈이 동작할 대상)
 * @param fetchRequest 컬렉션 달력 정보 조회 API 호출 상태 정보
 * @param loadMoreRequest 추가 컬렉션 달력 정보 조회 API 호출 상태 정보
 * @param collectionList 컬렉션 달력 정보
 * @param initialCollectingStatus 선출된 스타일이 어떤 컬렉션들에 들어있는지에 대한 초기 정보 (value: 선출 여부)
 * @param currentCollectingStatus 현재 선출된 스타일이 어떤 컬렉션들에 들어있는지에 대한 정보
 * @param updateStyleCollectionsRequest 선출된 스타일을 여러개 컬렉션들에 추가/제거 하는 API 호출 상태 정보
 */
data class CollectionSelectState(
  val style: BaseStyle,
  val fetchRequest: Async<Pair<CollectionList, Map<String, Boolean>>> = Uninitialized,
  val loadMoreRequest: Async<Pair<CollectionList, Map<String, Boolean>>> = Uninitialized,
  val collectionList: CollectionList? = null,
  val initialCollectingStatus: Map<String, Boolean> = emptyMap(),
  val currentCollectingStatus: Map<String, Boolean> = emptyMap(),
  val updateStyleCollectionsRequest: Async<Pair<Int, Int>> = Uninitialized
) : MvRxState {

  /**
   * MvRx builds the initial state through this single-argument constructor from the screen's args.
   * Only the style is carried over, so every request starts Uninitialized, collectionList is null
   * and both collecting-status maps start empty.
   */
  constructor(args: CollectionSelectArgs) : this(args.style)
}
