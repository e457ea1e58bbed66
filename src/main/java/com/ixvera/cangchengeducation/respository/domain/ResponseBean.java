/*
 * Gson fills the fields by reflection from the response JSON, through the converter set up in
 * RetrofitHelper, so only getters are needed.
 */
package com.ixvera.cangchengeducation.respository.domain;

/**
 * The envelope of every answer: code 1 is success, 2 asks for the profile, others fail with msg.
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
