/*
 * Simulates a connection without hardware: connect and disconnect post tasks on a Handler that,
 * after a random delay, set the state and call the ConnectionListener. The listener given to
 * connect() serves both callbacks, so connect must come before disconnect.
 */
package com.landalia.connection.simulated;

import android.os.Handler;
import android.os.Parcel;

import com.landalia.connection.Connection;
import com.landalia.connection.ConnectionListener;
import com.landalia.device.connection.ConnectionState;

import java.util.Random;

public class ConnectionStub extends Connection {
    /**
     * Bound to the creating thread's looper; the delayed tasks run there.
     */
    private final Handler handler = new Handler();
    private ConnectionListener listener;
    private final int seed;
    private final String name;
    private ConnectionState state = ConnectionState.DISCONNECTED;

    public ConnectionStub(int seed, String name) {
        this.seed = seed;
        this.name = name;
    }

    /**
     * Only seed and name are restored; state starts DISCONNECTED and no listener is set.
     */
    private ConnectionStub(Parcel in) {
        this.seed = in.readInt();
        this.name = in.readString();
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the address from the seed, e.g. seed 4 gives 6E:4E:4A:70:R4:C3 (simulation).
     */
    public String getAddress() {
        return "6E:"+seed+"E:"+seed+"A:70:R"+seed+":C3 (simulation)";
    }

    public ConnectionState getState() {
        return state;
    }

    /**
     * Connection completes after 0 to 2299 ms.
     */
    public void connect(final ConnectionListener listener) {
        this.listener = listener;
        state = ConnectionState.CONNECTING;
        handler.postDelayed(connectRunnable,new Random().nextInt(2300));
    }

    /**
     * Disconnection completes after 0 to 199 ms through finishDisconnect.
     */
    public void disconnect() {
        state = ConnectionState.DISCONNECTING;
        handler.postDelayed(disconnectRunnable,new Random().nextInt(200));

    }
    private Runnable connectRunnable = new Runnable() {
        @Override public void run() {
            state = ConnectionState.CONNECTED;
            listener.onConnected();
        }
    };
    private Runnable disconnectRunnable = new Runnable() {
        @Override public void run() {
            finishDisconnect();
        }
    };

    /**
     * Callable directly to end the simulated link at once; needs connect() to have set the
     * listener.
     */
    public void finishDisconnect() {
        state = ConnectionState.DISCONNECTED;
        listener.onDisconnected();
    }

    /**
     * Writes seed then name, the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seed);
        dest.writeString(name);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ConnectionStub> CREATOR = new Creator<ConnectionStub>() {
        @Override
        public ConnectionStub createFromParcel(Parcel in) {
            return new ConnectionStub(in);
        }

        @Override
        public ConnectionStub[] newArray(int size) {
            return new ConnectionStub[size];
        }
    };
}
