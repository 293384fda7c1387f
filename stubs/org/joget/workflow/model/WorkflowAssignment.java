// Stand-in for the host platform: the assignment of a running process.
package org.joget.workflow.model;

public class WorkflowAssignment {

    private final String processId;

    public WorkflowAssignment(String processId) {
        this.processId = processId;
    }

    public String getProcessId() {
        return processId;
    }
}
