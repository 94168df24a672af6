/*
 * Bare holder of one int rate, zero until assigned.
 */
package com.lemon.mediation.core.entity;

public class DataBean {
    public int rate;

}
