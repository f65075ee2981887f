// Stand-in for the Aliyun player SDK (not served here): the error codes the app tells apart.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT(1),
    ERROR_NETWORK_CONNECT_TIMEOUT(2),
    ERROR_NETWORK_COULD_NOT_CONNECT(3),
    ERROR_SERVER_POP_TOKEN_EXPIRED(4),
    ERROR_SERVER_POP_UNKNOWN(5),
    ERROR_SERVER_VOD_UNKNOWN(6),
    ERROR_UNKNOWN_ERROR(7);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
