package logservice;

/**
 * The GPS-log service's contract: its fully qualified name is the action that a bind intent must
 * carry for NTGPSLogService to hand out its binder.
 */
public interface LogServiceContract {
}
