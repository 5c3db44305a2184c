// Part of the backend stand-in: the endpoints of one area of the app.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

class HomeApi {

    static void register(BackendServer s) {
    }
}
