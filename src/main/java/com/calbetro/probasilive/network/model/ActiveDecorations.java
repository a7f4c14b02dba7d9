/*
 * Holds the viewer's four active decoration slots, each bound to the wire key named in its alias
 * annotation. Getters and setters are plain field access with no checks, so any slot stays null
 * when it is never set.
 */
package com.calbetro.probasilive.network.model;

import java.io.Serializable;

import unnamed.StringAlias;

/**
 * The viewer's active decorations, one renderable item per slot.
 */
public class ActiveDecorations implements Serializable {
    /**
     * Every field is an ActiveDecorItem, so Java serialization of this object needs that type to
     * be serializable too.
     */
    @StringAlias("theme")
    private ActiveDecorItem theme;
    @StringAlias("frame")
    private ActiveDecorItem frame;
    @StringAlias("chat_bubble")
    private ActiveDecorItem chat_bubble;
    @StringAlias("vehicles")
    private ActiveDecorItem vehicles;

    public ActiveDecorItem getTheme() { return theme; }
    public ActiveDecorItem getFrame() { return frame; }
    public ActiveDecorItem getChat_bubble() { return chat_bubble; }
    public ActiveDecorItem getVehicles() { return vehicles; }

    public void setTheme(ActiveDecorItem theme) { this.theme = theme; }
    public void setFrame(ActiveDecorItem frame) { this.frame = frame; }
    public void setChat_bubble(ActiveDecorItem chat_bubble) { this.chat_bubble = chat_bubble; }
    public void setVehicles(ActiveDecorItem vehicles) { this.vehicles = vehicles; }

}
