/*
 * Declares the four accessors a concrete response type must supply: a success check, a numeric
 * code, a typed payload and a message.
 */
package com.zenlerel.mvvmcore.network;

/**
 * Envelope of every server response. Java so that Kotlin subclasses override these as functions
 * while callers read them as properties (isSuccessful, responseData, responseCode, responseMsg).
 */
public abstract class BaseResponse<T> {
    public abstract boolean isSuccessful();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
