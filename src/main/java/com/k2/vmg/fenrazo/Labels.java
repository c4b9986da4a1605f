/*
 * Holds the app's user-facing Vietnamese strings and URL templates as public static, non-final
 * fields, so any code can read or reassign them. Groups cover game names, room level names,
 * master-room titles, account and password screens, in-game action buttons and a Facebook Graph
 * query that takes a user id then an access token. The image URL template in use is picked once,
 * when the class is first loaded, from the configured server region.
 */
package com.k2.vmg.fenrazo;

public class Labels {
	public static String priceTableTitle = "Bảng giá";	
	public static String unknownLabel = "Unknow";
	/**
	 * Format arguments are two integers then a string (%d, %d, %s); the next template takes the
	 * same three.
	 */
	public static String imageUrlTemplate 
		= "http://media.gamehub.example/image.php?f=%d-%d-%s";	
	public static String piUrlTemplate = "http://avatar.cardportal.example/%d-%d-%s";
	/**
	 * Region GDG selects imageUrlTemplate, any other region piUrlTemplate; as a static initializer
	 * it reads AppConfig.serverRegion only once, so changing the region later, or reassigning
	 * either template, does not change this field.
	 */
	public static String serverUrlTemplate = AppConfig.serverRegion==ServerRegion.GDG?imageUrlTemplate:piUrlTemplate;
	//xoc dia
	public static String xocDiaName = "Xóc đĩa";
	public static String tapSuLevel = "Tập Sự";
	public static String soCapLevel = "Sơ Cấp";
	public static String trungCapLevel = "Trung Cấp";
	public static String caoCapLevel = "Cao Cấp";
	
	//ba cây
	public static String baCayName = "Ba cây";
	public static String baCayChuongName = "Ba cây chương";
	public static String baCayGaName = "Ba cây gà";
	
	//phom
	public static String phomName = "Phỏm";
	
	//chắn
	public static String chanName = "Chắn";
	
	//olympia
	public static String olympiaName = "Olympia";
	
	//tien len
	public static String tienLenMienNamName = "Tiến lên miền nam";
	
	//tien len solo
	public static String tienLenMienNamSoloName = "Tiến lên miền nam solo";
	
	//tien len dem la
	public static String tienLenDemLaName = "Tiến lên đếm lá";

	//tien len dem la solo
	public static String tienLenDemLaSoloName = "Tiến lên đếm lá solo";
			
	//tien len mien bac
	public static String tienLenMienBacName = "Tiến lên miền bắc";
	
	//mau binh
	public static String mauBinhName = "Mậu Binh";
	
	//lieng
	public static String liengName = "Liêng";
	
	//lieng 9 nguoi
	public static String liengNinePlayerName = "Liêng 9 người";
	
	//poker
	public static String pokerName = "Poker";	
	
	//master title	
	public static String phomMasterTitle = "Phỏm cao thủ";
	/**
	 * Master-room titles, one field per game, used as plain captions.
	 */
	public static String tlmnMasterTitle = "TLMN cao thủ";
	public static String liengMasterTitle = "Liêng cao thủ";
	public static String mauBinhMasterTitle = "Mậu Binh cao thủ";
	public static String baCayMasterTitle = "Ba cây cao thủ";
	
	//Account screen
	public static String loginLabel = "Đăng nhập";
	public static String registerLabel = "Đăng ký";
	public static String changePasswordTitle = "Đổi mật khẩu";
	public static String oldPasswordLabel = "Mật khẩu cũ";
	public static String newPasswordLabel = "Mật khẩu mới";
	public static String accountLabel = "Tài khoản";
	public static String passwordLabel = "Mật khẩu";
	public static String retypePasswordLabel = "Nhập lại mật khẩu";	
	public static String closeLabel = "Đóng";
	public static String agreeLabel = "Đồng ý";
	/**
	 * Error and notice texts for the account screen; each is a separate field, so changing one
	 * message affects only that field.
	 */
	public static String emptyFieldsMessage = "Tên đăng nhập,mật khẩu và mã bảo vệ không được trống!";
	public static String passwordMismatchMessage = "Mật khẩu và nhập lại mật khẩu phải giống nhau!";
	public static String accountExistsMessage = "Tài khoản đã tồn tại";
	public static String registerFailedMessage = "Đăng ký không thành công. ";
	public static String kickedMessage = "Bạn bị kick khỏi bàn";
	
	//action panel
	public static String startLabel = "Bắt đầu";
	public static String quickPlayLabel = "Chơi nhanh";
	public static String startQuickPlayLabel = "Bắt chơi nhanh";
	public static String readyLabel = "Sẵn sàng";
	public static String startReadyLabel = "Bắt sẵn sàng";
	public static String playCardLabel = "Đánh bài";
	public static String passTurnLabel = "Bỏ lượt";
	public static String gameDoneLabel = "Xong game";
	public static String flipAllLabel = "Lật tất";
	public static String doneLabel = "Xong";
	
	public static String exitConfirmMessage = "Bạn có muốn thoát?";
	
	/**
	 * liengLabel repeats liengName's text but is a separate field, so the two can diverge if
	 * either is reassigned.
	 */
	public static String sapServerType = "Sáp";
	public static String liengLabel = "Liêng";
	public static String imageLabel = "Ảnh";
	
	//misc
	public static String toLabel = "Tố";
	public static String foldLabel = "Úp bỏ";
	public static String depositLabel = "Nạp tiền";
	public static String guideLabel = "Hướng dẫn";
	/**
	 * changePasswordButtonLabel holds the same text as changePasswordTitle but is a separate
	 * field, so changing one leaves the other as is.
	 */
	public static String changePasswordButtonLabel = "Đổi mật khẩu";
	public static String rankingLabel = "Bảng xếp hạng";
	
	//facebook
	public static String facebookGraphUrl ="https://graph.facebook.com/%s?fields=apprequests.fields(id,from,data)&access_token=%s";
	
}
