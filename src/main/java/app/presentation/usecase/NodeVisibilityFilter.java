/*
 * Predicate that keeps nodes whose id equals the FcmMessage's node id and that are both enabled
 * and visible.
 */
package app.presentation.usecase;

import io.reactivex.functions.Predicate;

import app.fcm.model.FcmMessage;
import app.payment.model.Node;

final class NodeVisibilityFilter<T> implements Predicate<Node> {

	final FcmMessage fcmMessage;

	NodeVisibilityFilter(FcmMessage fcmMessage) {
		this.fcmMessage = fcmMessage;
	}

	@Override
	public final boolean test(Node node) {
		// The long id is cast to int first, so only its low 32 bits are compared.
		return (
			((int) node.getId()) == fcmMessage.getNodeId() &&
				node.isEnabled() &&
				node.isVisible()
		);
	}
}
