/*
 * Builds a 24-character string; each character is an uppercase letter, lowercase letter or digit,
 * with the category chosen with equal chance.
 */
package com.braronia.testapp.util;

import java.util.Random;

public class Random24 {
    /**
     * 产生24位随机数
     * 由大写字母、小写字母和数字构成
     */
    public static String getRandom24(){
        Random random = new Random();
        StringBuilder argsStrBuilder = new StringBuilder();
        for (int i = 1; i <= 24; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    // Rounding 65 plus [0, 25) gives codes 65 to 90, which are 'A' to 'Z'; 'A' and
                    // 'Z' come out about half as often as other letters.
                    argsStrBuilder.append(String.valueOf((char) (Math.round(Math.random() * 25 + 65))));
                    break;
                case 1:
                    argsStrBuilder.append(String.valueOf((char) (Math.round(Math.random() * 25 + 97))));
                    break;
                case 2:
                    argsStrBuilder.append(String.valueOf(new Random().nextInt(10)));
                    break;
            }
        }
        return argsStrBuilder.toString();
    }
}
