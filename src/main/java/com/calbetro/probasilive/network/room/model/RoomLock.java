package com.calbetro.probasilive.network.room.model;

/** One room lock of room_lock/list.php; the screens read none of its fields. */
public class RoomLock {
}
