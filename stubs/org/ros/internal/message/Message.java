// Stand-in for rosjava's Message type, which no registry here serves.
package org.ros.internal.message;

/**
 * Empty in this stub; rosjava's Message declares toRawMessage.
 */
public interface Message {
}
