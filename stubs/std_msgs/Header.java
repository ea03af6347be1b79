// Stand-in for rosjava's std_msgs/Header, which no registry here serves.
package std_msgs;

import org.ros.internal.message.Message;

/**
 * Unlike rosjava's Header, no accessors are declared.
 */
public interface Header extends Message {
  public static final String _TYPE = "std_msgs/Header";
  public static final String _DEFINITION = "uint32 seq\ntime stamp\nstring frame_id\n";
}
