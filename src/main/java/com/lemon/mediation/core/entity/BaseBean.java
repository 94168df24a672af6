/*
 * Empty common parent shared by config and response beans.
 */
package com.lemon.mediation.core.entity;

public class BaseBean {
}
