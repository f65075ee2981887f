// Stand-in for the ihsanbal LoggingInterceptor library (not served here): the log detail level.
// BASIC logs one line per request and one per response.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
