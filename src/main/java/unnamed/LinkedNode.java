/*
 * Circular doubly linked list node that carries a provider value and an entries list.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
	public final Object value;
	public ArrayList entries;
	public LinkedNode next;
	public LinkedNode prev;

	public LinkedNode(ProviderInterface providerInterface) {
		// A new node starts as a one-node ring that points to itself both ways.
		this.next = this;
		this.prev = this;
		this.value = providerInterface;
	}
}
