// Stand-in for mvrx-rxjava2's MvRxState (not served): the state type of the Rx view models, the
// same type as Mavericks 2.7.0's MavericksState, so a state serves either kind of view model.
package com.airbnb.mvrx

typealias MvRxState = MavericksState
