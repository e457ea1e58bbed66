/*
 * An empty type: a register result maps onto it and keeps no fields.
 */
package com.ixvera.cangchengeducation.bean;

public class RegisterResultBean {
}
