/*
 * Holds a parsed dictation result and rebuilds its text from the top candidate of each word.
 */
package com.cydalio.transcendware.search.entity;

import java.util.List;

/** 语音听写结果：ws 为词，cw 为每个词的候选 */
public class DictationResult {
    private List<Words> ws;

    public List<Words> getWs() { return ws; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (ws != null) {
            for (Words w : ws) {
                // Takes each word's first candidate and skips words with none, so ws of
                // [[a,b],[],[c]] gives "ac", and a null ws gives an empty string.
                if (w.getCw() != null && !w.getCw().isEmpty()) sb.append(w.getCw().get(0).getW());
            }
        }
        return sb.toString();
    }

    public static class Words {
        private List<Cw> cw;

        public List<Cw> getCw() { return cw; }
    }

    public static class Cw {
        private String w;

        public String getW() { return w; }
    }
}
