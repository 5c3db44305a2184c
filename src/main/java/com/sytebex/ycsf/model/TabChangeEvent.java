package com.sytebex.ycsf.model;

/**
 * Posted when the agent-manager tab changes; position is the selected tab.
 */
public class TabChangeEvent {

    public int position;

    public TabChangeEvent(int position) {
        this.position = position;
    }
}
