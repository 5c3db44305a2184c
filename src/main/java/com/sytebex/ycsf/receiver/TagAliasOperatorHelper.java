package com.sytebex.ycsf.receiver;

/**
 * Push alias bookkeeping: the sequence number passed with every JPushInterface alias call
 * (set at login, deleted at logout), so the push callbacks can match their answer.
 */
public class TagAliasOperatorHelper {

    public static int sequence = 1;
}
