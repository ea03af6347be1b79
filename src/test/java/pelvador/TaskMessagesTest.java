/*
 * Checks that each pelvador task message keeps its fields through a serialize then deserialize
 * round trip, for the goal, feedback and result wrappers alone and nested in a whole taskAction.
 * The last test pins down how definitions are read: comment text and constant lines add no fields,
 * and an unknown type name is rejected.
 */
package pelvador;

import static org.junit.Assert.*;
import static org.ros.internal.message.MessageFactory.*;

import actionlib_msgs.GoalStatus;
import org.junit.Test;

public class TaskMessagesTest {
  @Test
  public void goal() {
    taskActionGoal goal = (taskActionGoal) newFromType(taskActionGoal._TYPE);
    goal.getGoalId().setId("g1");
    goal.getGoal().setPlaceFrame("kitchen");
    goal.getGoal().setPersonFrame("person_1");
    goal = (taskActionGoal) deserialize(taskActionGoal._TYPE, serialize(goal));
    assertEquals("g1", goal.getGoalId().getId());
    assertEquals("kitchen", goal.getGoal().getPlaceFrame());
    assertEquals("person_1", goal.getGoal().getPersonFrame());
  }

  @Test
  public void feedback() {
    taskActionFeedback feedback = (taskActionFeedback) newFromType(taskActionFeedback._TYPE);
    feedback.getStatus().getGoalId().setId("g1");
    feedback.getFeedback().setCurrentStep("approach");
    feedback.getFeedback().setSuccessProbability(0.75);
    feedback = (taskActionFeedback) deserialize(taskActionFeedback._TYPE, serialize(feedback));
    assertEquals("g1", feedback.getStatus().getGoalId().getId());
    assertEquals("approach", feedback.getFeedback().getCurrentStep());
    // A zero delta demands exact equality. That holds because 0.75 is exact in binary and the
    // round trip copies all eight bytes of the double.
    assertEquals(0.75, feedback.getFeedback().getSuccessProbability(), 0);
  }

  @Test
  public void result() {
    taskActionResult result = (taskActionResult) newFromType(taskActionResult._TYPE);
    result.getStatus().setStatus(GoalStatus.SUCCEEDED);
    result.getResult().setFailureReason("lost");
    result = (taskActionResult) deserialize(taskActionResult._TYPE, serialize(result));
    assertEquals(GoalStatus.SUCCEEDED, result.getStatus().getStatus());
    assertEquals("lost", result.getResult().getFailureReason());
  }

  @Test
  public void wholeAction() {
    taskAction action = (taskAction) newFromType(taskAction._TYPE);
    action.getActionGoal().getGoal().setPlaceFrame("kitchen");
    action.getActionResult().getResult().setSuccess(true);
    action.getActionFeedback().getFeedback().setCurrentStep("search");
    // Goal, result and feedback travel nested in one byte array with no per-message prefix, so
    // reading back depends on the same field order as writing.
    action = (taskAction) deserialize(taskAction._TYPE, serialize(action));
    assertEquals("kitchen", action.getActionGoal().getGoal().getPlaceFrame());
    assertTrue(action.getActionResult().getResult().getSuccess());
    assertEquals("search", action.getActionFeedback().getFeedback().getCurrentStep());
  }

  @Test
  public void definitionRules() {
    // Comments are no fields: a taskGoal is its two strings in order, each after its length.
    taskGoal goal = (taskGoal) newFromType(taskGoal._TYPE);
    goal.setPlaceFrame("ab");
    // Ten bytes: the length 2 as a little-endian uint32, then 'a' and 'b', then the untouched
    // person frame's empty default as length 0 with no characters.
    assertArrayEquals(new byte[] {2, 0, 0, 0, 'a', 'b', 0, 0, 0, 0}, serialize(goal));
    // Constants are no fields: a GoalStatus is time, string, uint8, string.
    assertEquals(17, serialize(newFromType(GoalStatus._TYPE)).length);
    // newFromType turns the failure to load a pelvador.taskNothing class with a _DEFINITION field
    // into IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> newFromType("pelvador/taskNothing"));
  }
}
