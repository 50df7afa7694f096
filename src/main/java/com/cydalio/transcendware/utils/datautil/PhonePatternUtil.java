package com.cydalio.transcendware.utils.datautil;

public class PhonePatternUtil {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean phoneReg(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }
}
