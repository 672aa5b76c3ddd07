package startup;

import androidx.profileinstaller.DeviceProfileWriter;

import java.io.Serializable;

/**
 * Passes an event code and its data on to the writer's callback.
 */
public final class ProfileWriteTask implements Runnable {

    public final DeviceProfileWriter writer;
    public final int event;
    public final Object data;

    /**
     * Data is accepted as Serializable but stored as Object.
     */
    public ProfileWriteTask(DeviceProfileWriter writer, int event, Serializable data) {
        this.writer = writer;
        this.event = event;
        this.data = data;
    }

    @Override
    public void run() {
        // Runs synchronously on whatever thread executes this task; the event code and data reach
        // the callback unchanged.
        writer.b.b(event, data);
    }
}
