package com.k2.vmg.fenrazo.activity.listeners;

//it's basically act as callback
public interface ActionListener
{
    /**
     * Called with a position; what the index refers to is up to the caller.
     */
    void onAction(int index);
    void onResult(int result);
}
