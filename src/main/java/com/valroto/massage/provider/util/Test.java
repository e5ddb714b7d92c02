/*
 * Prints the string "1234567" and then its parsed double, which prints as 1234567.0.
 */
package com.valroto.massage.provider.util;

public class Test {
    public static void main(String[] args) {
        String number="1234567";
        System.out.println("======>"+number);
        double d = Double.parseDouble(number);
        System.out.println("=>>"+d);
    }
}
