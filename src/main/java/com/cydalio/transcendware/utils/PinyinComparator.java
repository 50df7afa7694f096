/*
 * Compares list entries for sorting by their first letter and then by their pinyin, treating a
 * null letter as "#" and a null pinyin as "".
 */
package com.cydalio.transcendware.utils;

import com.cydalio.transcendware.index.entity.IndexProjectEntity;

import java.util.Comparator;

/** Orders by first letter A-Z with "#" last, then by pinyin. */
public class PinyinComparator implements Comparator<IndexProjectEntity.EnginTypeList> {

    @Override
    public int compare(IndexProjectEntity.EnginTypeList a, IndexProjectEntity.EnginTypeList b) {
        // "#" and null are the same group, so both end up after all letters.
        String la = a.getFirstLetter() == null ? "#" : a.getFirstLetter();
        String lb = b.getFirstLetter() == null ? "#" : b.getFirstLetter();
        if (!la.equals(lb)) {
            if (la.equals("#")) return 1;
            if (lb.equals("#")) return -1;
            // Letters compare as Java strings, so upper- and lower-case letters sort apart, with
            // "A" before "a".
            return la.compareTo(lb);
        }
        String pa = a.getPinyin() == null ? "" : a.getPinyin();
        String pb = b.getPinyin() == null ? "" : b.getPinyin();
        return pa.compareTo(pb);
    }
}
