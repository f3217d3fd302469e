/*
 * Callbacks for a member-info response and for an upload's success or failure.
 */
package com.fenveto.interfaces.view.common;

public interface MemberInfoView {
	
	void onMemberInfoResponse();
	
	void upLoadSuc();
	void upLoadFail(String msg);
}
