/*
 * Acts out both ends of a pelvador task action in one process. A goal built from the command line
 * goes through a serialize and deserialize round trip. A succeeded result reusing that goal's id
 * then makes the same trip. Each side prints what it read back.
 */
import static org.ros.internal.message.MessageFactory.*;

import actionlib_msgs.GoalStatus;
import pelvador.*;

public class TaskExample {
  public static void main(String[] args) {
    taskActionGoal goal = (taskActionGoal) newFromType(taskActionGoal._TYPE);
    goal.getGoalId().setId("task_1");
    // Fewer than two command-line arguments throws ArrayIndexOutOfBoundsException here.
    goal.getGoal().setPlaceFrame(args[0]);
    goal.getGoal().setPersonFrame(args[1]);
    goal = (taskActionGoal) deserialize(taskActionGoal._TYPE, serialize(goal));
    System.out.println("server read goal " + goal.getGoalId().getId() + ": "
        + goal.getGoal().getPlaceFrame() + ", " + goal.getGoal().getPersonFrame());
    taskActionResult result = (taskActionResult) newFromType(taskActionResult._TYPE);
    result.getStatus().setGoalId(goal.getGoalId());
    result.getStatus().setStatus(GoalStatus.SUCCEEDED);
    result.getResult().setSuccess(true);
    result = (taskActionResult) deserialize(taskActionResult._TYPE, serialize(result));
    System.out.println("client read result of " + result.getStatus().getGoalId().getId()
        + ": status " + result.getStatus().getStatus() + ", success " + result.getResult().getSuccess());
  }
}
