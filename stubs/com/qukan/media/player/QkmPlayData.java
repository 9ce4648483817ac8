// Stands in for the Qukan player SDK's QkmPlayData (a renderer; not served): one play report of the player.
package com.qukan.media.player;

import java.util.HashMap;

public class QkmPlayData {
    public final HashMap<String, Object> data;

    public QkmPlayData(HashMap<String, Object> data) {
        this.data = data;
    }
}
