/*
 * Enumerates ten request states, with IDLE first and FAILED last.
 */
package unnamed;

public enum RequestState {
	IDLE,
	SENDING,
	SENDING_WITH_CONTENT,
	EXPECTING,
	EXPECTING_WITH_CONTENT,
	WAITING,
	PROCEEDING,
	PROCEEDING_WITH_CONTENT,
	COMPLETED,
	FAILED;

	RequestState() {

	}
}
