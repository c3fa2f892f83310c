package yb;

import android.os.Bundle;

/**
 * Receives a reported event name with its extras.
 */
public interface b_2
{
    void f(String name, Bundle extras);
}
