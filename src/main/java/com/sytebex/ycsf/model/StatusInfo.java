package com.sytebex.ycsf.model;

/** Qualification audit status; 1 means passed. */
public class StatusInfo {

    private int autidStatus;

    public int getAutidStatus() {
        return autidStatus;
    }
}
