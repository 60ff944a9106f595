/*
 * One step of a process history, held as four public strings, each with a getter and setter that
 * only return or assign.
 */
package com.zenleno.bean;

public class Process {
	public String NodeName;
	public String ProcessingDate;
	public String TransactorNames;
	public String auditStateName;

	public String getNodeName() {
		return NodeName;
	}

	public void setNodeName(String nodeName) {
		NodeName = nodeName;
	}

	public String getProcessingDate() {
		return ProcessingDate;
	}

	public void setProcessingDate(String processingDate) {
		ProcessingDate = processingDate;
	}

	public String getTransactorNames() {
		return TransactorNames;
	}

	public void setTransactorNames(String transactorNames) {
		TransactorNames = transactorNames;
	}

	public String getAuditStateName() {
		return auditStateName;
	}

	/**
	 * The parameter shares the field's exact name, so this is needed; the other setters differ
	 * from their fields by letter case.
	 */
	public void setAuditStateName(String auditStateName) {
		this.auditStateName = auditStateName;
	}

}
