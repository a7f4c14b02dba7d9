// Stand-in for Agora RTM's LockEvent (io.agora.rtm, not served; see RtmClient): the broker sends none.
package io.agora.rtm;

public class LockEvent {
}
