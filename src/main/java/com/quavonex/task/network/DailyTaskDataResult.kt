/*
 * Pairs a week label with that date's task; either may be null.
 */
package com.quavonex.task.network

data class DailyTaskDataResult(val week:String?, val task:DailyTaskData?)
