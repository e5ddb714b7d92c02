/*
 * Plain holder for a customer's name, gender flag and service text, with package-private fields
 * and no accessors.
 */
package com.valroto.massage.provider.models;

public class Customers {
    String name;
    boolean isMale;
    String serviceProvide;
}
