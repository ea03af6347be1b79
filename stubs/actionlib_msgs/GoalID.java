// Stand-in for rosjava's actionlib_msgs/GoalID, which no registry here serves.
package actionlib_msgs;

import org.ros.internal.message.Message;

public interface GoalID extends Message {
  public static final String _TYPE = "actionlib_msgs/GoalID";
  public static final String _DEFINITION = "time stamp\nstring id\n";
  /**
   * Rosjava's GoalID also has stamp accessors.
   */
  public java.lang.String getId();
  public void setId(java.lang.String value);
}
