// Stand-in for rosjava's actionlib_msgs/GoalStatus, which no registry here serves.
package actionlib_msgs;

import org.ros.internal.message.Message;

public interface GoalStatus extends Message {
  public static final String _TYPE = "actionlib_msgs/GoalStatus";
  public static final String _DEFINITION = "GoalID goal_id\nuint8 status\nuint8 ACTIVE=1\nuint8 SUCCEEDED=3\nstring text\n";
  /**
   * Rosjava's GoalStatus also declares text accessors and the other status constants.
   */
  public static final byte SUCCEEDED = 3;
  public actionlib_msgs.GoalID getGoalId();
  public void setGoalId(actionlib_msgs.GoalID value);
  public byte getStatus();
  public void setStatus(byte value);
}
