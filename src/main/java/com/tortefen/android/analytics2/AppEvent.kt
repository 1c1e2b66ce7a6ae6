package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 이 애플리케이션내부에서 정의한 사용자 이벤트에 대한 인터페이스입니다.
 *
 * 애플리케이션 이벤트는 `TrackingEvent`을 구현해야 합니다.
 */
interface AppEvent : TrackingEvent
