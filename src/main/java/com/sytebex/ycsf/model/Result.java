package com.sytebex.ycsf.model;

/**
 * The reply envelope {"code", "message", "data"} every endpoint sends; data is read with
 * new Gson().fromJson(s, new TypeToken<Result<T>>(){}.getType()).
 */
public class Result<T> {

    public String code;
    public String message;
    public T data;
}
