package yb;

import android.os.Bundle;

/**
 * Receives an event name with its extras.
 */
public interface a_2
{
    void c(String name, Bundle extras);
}
